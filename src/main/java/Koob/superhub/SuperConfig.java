/*
 * Keeps a YAML file as a tree of nested maps in insertion order, addressed by dotted paths, with a
 * side map of notes keyed by the same paths. reloadConfig, run by the constructor, parses the file
 * into root with every key turned to text, then scans the raw lines for notes. get and the typed
 * getters walk root, and set edits it in memory only. saveConfig rebuilds the whole file from root
 * and notes.
 */
package Koob.superhub;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * One of the plugin's YAML files. Paths are dotted ("Modules.Pets"); a note passed to set is
 * written as a comment above its key and kept when the file is read back.
 */
public class SuperConfig {

	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	/**
	 * Note text by full dotted path. write prints a note only when it reaches a key with that
	 * path.
	 */
	private final Map<String, String> notes = new LinkedHashMap<String, String>();
	private final Yaml yaml;

	public SuperConfig(File file) {
		this.file = file;
		DumperOptions options = new DumperOptions();
		// Block style dumps nested maps and lists as separate lines, which write needs so it can
		// indent each dumped line under its section.
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setAllowUnicode(true);
		yaml = new Yaml(options);
		reloadConfig();
	}

	public Object get(String path) {
		Object node = root;
		// Each key steps one level down. A value that is not a map before the last key ends the
		// walk with null, so get("a.b") over a: 5 gives null.
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(keys[i]);
			// A missing or non-map value on the way is replaced by an empty map, so set("a.b", 1)
			// over a: 5 drops the 5.
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				node.put(keys[i], next);
			}
			node = (Map<String, Object>) next;
		}
		if (value == null) {
			node.remove(keys[keys.length - 1]);
			notes.remove(path);
		} else {
			// A Character is stored as a String, so it dumps and reads back as plain text.
			node.put(keys[keys.length - 1], value instanceof Character ? value.toString() : value);
		}
	}

	/**
	 * Sets the value first, then the note. A removed top-level key has no dot and so no section,
	 * and its note is dropped.
	 */
	public void set(String path, Object value, String note) {
		set(path, value);
		// A null value leaves only its section, which takes the note.
		if (value != null) notes.put(path, note);
		else if (path.contains(".")) notes.put(path.substring(0, path.lastIndexOf('.')), note);
	}

	public int getInt(String path) {
		Object value = get(path);
		// A missing or non-numeric value reads as 0, and a fraction is cut, so 2.7 gives 2 and a
		// quoted '5' gives 0.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		// Any value present is turned to text, so 10 gives "10". Only a missing path gives null.
		return value == null ? null : value.toString();
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		List<?> values = getList(path);
		// A missing path gives an empty list, and null items are skipped.
		if (values != null) for (Object o : values) if (o != null) list.add(o.toString());
		return list;
	}

	public void saveConfig() {
		StringBuilder out = new StringBuilder();
		write(out, root, "", "");
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// A failed write is only printed. The caller is not told, and the edits stay in root.
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private void write(StringBuilder out, Map<String, Object> map, String prefix, String indent) {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			String path = prefix + e.getKey();
			// The note goes on its own line at the key's indent, just above the key, which is
			// where readNotes looks for it.
			if (notes.containsKey(path)) out.append(indent).append("# ").append(notes.get(path)).append('\n');
			// Only a non-empty map becomes a nested section. An empty map falls to the else branch
			// and is dumped inline with its key.
			if (e.getValue() instanceof Map && !((Map<?, ?>) e.getValue()).isEmpty()) {
				// The key is dumped on its own so YAML can quote it where needed. The trailing
				// newline is then trimmed before the colon.
				out.append(indent).append(yaml.dump(e.getKey()).trim()).append(":\n");
				write(out, (Map<String, Object>) e.getValue(), path + ".", indent + "  ");
			} else {
				// Dumping a one-entry map gives "key: value", or for a list the key line followed
				// by its items. Each line gets the current indent.
				for (String line : yaml.dump(Collections.singletonMap(e.getKey(), e.getValue())).split("\n"))
					out.append(indent).append(line).append('\n');
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void reloadConfig() {
		root = new LinkedHashMap<String, Object>();
		// With no file, root stays empty and every getter returns its default.
		if (!file.exists()) return;
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			Object loaded = yaml.load(text);
			// An empty file, or one whose top level is not a map, leaves root empty.
			if (loaded instanceof Map) root = (Map<String, Object>) keysAsText(loaded);
			readNotes(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// YAML reads keys such as 1 as numbers; paths are text.
	private static Object keysAsText(Object node) {
		if (!(node instanceof Map)) return node;
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put(String.valueOf(e.getKey()), keysAsText(e.getValue()));
		return map;
	}

	// A "# note" line belongs to the key on the line below it.
	private void readNotes(String text) {
		List<String> path = new ArrayList<String>();
		List<Integer> indents = new ArrayList<Integer>();
		String note = null;
		for (String line : text.split("\n")) {
			String trimmed = line.trim();
			// Counts leading spaces only.
			int indent = line.length() - line.replaceAll("^ +", "").length();
			// A note waits for the next key line, carried past blank, list and colon-less lines.
			if (trimmed.startsWith("# ")) { note = trimmed.substring(2); continue; }
			if (trimmed.isEmpty() || trimmed.startsWith("-") || !trimmed.contains(":")) continue;
			// Pops every entry at the same or a deeper indent, so a sibling or outer key takes
			// their place. Under "Modules:" at 0, "  Pets: 1" at 2 gives Modules.Pets, and a later
			// "Chat: 1" at 0 pops both and gives Chat.
			while (!indents.isEmpty() && indents.get(indents.size() - 1) >= indent) {
				indents.remove(indents.size() - 1);
				path.remove(path.size() - 1);
			}
			// The key ends at its closing quote, at ": " or before a section's final ':'.
			char quote = trimmed.charAt(0);
			// For "a: 1" the end is 1, the index of ": ". For "a:" the end is also 1, the final
			// colon. For "'x:y': 2" the end is 5, just past the closing quote.
			int end = quote == '\'' || quote == '"' ? trimmed.indexOf(quote, 1) + 1 : trimmed.indexOf(": ") < 0 ? trimmed.length() - 1 : trimmed.indexOf(": ");
			// Loading the key text strips its quotes and reads 1 as a number. String.valueOf turns
			// that back into "1", so the path matches the keys keysAsText made.
			Object key = yaml.load(trimmed.substring(0, end));
			path.add(String.valueOf(key));
			indents.add(indent);
			if (note != null) notes.put(String.join(".", path), note);
			note = null;
		}
	}
}
