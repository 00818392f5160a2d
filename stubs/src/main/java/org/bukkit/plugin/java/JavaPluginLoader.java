// Paper API stand-in: the plug-in loader and the console start.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;
/**
 * Paper's loader is an instance that loads plug-in jars; this one builds the plug-in from
 * plugin.yml on the classpath and runs a console.
 */
public final class JavaPluginLoader {
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Bukkit.reset();
        Map<String, Object> description = new Yaml().load(JavaPluginLoader.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = name;
        plugin.configFile = new File(pluginsFolder, name + "/config.yml");
        ((Map<String, ?>) description.get("commands")).keySet().forEach(command -> plugin.commands.put(command, new Command()));
        plugin.onEnable();
        return plugin;
    }
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("plugins"));
        System.out.println("Enabled " + plugin.getName());
        Arrays.stream(args).forEach(Bukkit::join);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
            Command command = plugin.getCommand(words[0]);
            if (command == null) System.out.println("Unknown command: " + words[0]);
            else command.execute(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
