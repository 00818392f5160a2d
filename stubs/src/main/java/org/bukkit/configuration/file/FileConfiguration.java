// Paper API stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public static FileConfiguration load(File file) throws IOException {
        FileConfiguration config = new FileConfiguration();
        config.values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
        return config;
    }
    public Path save(File file) throws IOException { return Files.writeString(file.toPath(), new Yaml().dump(values)); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String path) { return values.get(path) instanceof Number n ? n.doubleValue() : 0; }
    public List<String> getStringList(String path) { return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
    /**
     * A dotted path stays one flat key here, while Bukkit splits it into nested sections.
     */
    public void set(String path, Object value) { values.put(path, value); }
}
