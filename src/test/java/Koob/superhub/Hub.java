package Koob.superhub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Console;

/** Test helper: the stand-in server with the plug-in, driven by console actions. */
class Hub {
	final File dir;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Console console;

	Hub(File dir) throws Exception {
		this.dir = dir;
		console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
		console.start(null);
	}

	/** Writes a plug-in data file before the start, or before a reload. */
	static void write(File dir, String name, String yaml) throws IOException {
		File f = new File(dir, "plugins/SuperHub/" + name);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), yaml);
	}

	String file(String name) throws IOException {
		return Files.readString(new File(dir, "plugins/SuperHub/" + name).toPath());
	}

	/** Runs the actions and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) console.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}
}
