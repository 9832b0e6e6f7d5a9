// Stand-in for Bukkit 1.8 API org.bukkit.inventory.meta.BookMeta (stubs/: the host, not the plug-in).
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
    String getTitle();
    boolean setTitle(String title);
    String getAuthor();
    void setAuthor(String author);
    List<String> getPages();
    void setPages(List<String> pages);
    BookMeta clone();
}
