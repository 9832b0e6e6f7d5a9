// Stand-in for Bukkit 1.8 API org.bukkit.inventory.meta.BookMeta (stubs/: the host, not the plug-in).
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
    boolean setTitle(String title);
    void setAuthor(String author);
    void setPages(List<String> pages);
}
