// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public void load(Reader reader) {
        load("", new Yaml().load(reader));
    }

    private void load(String prefix, Map<?, ?> section) {
        for (Map.Entry<?, ?> entry : section.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) {
                load(path + ".", (Map<?, ?>) entry.getValue());
            } else {
                values.put(path, entry.getValue());
            }
        }
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    public List<String> getStringList(String path) {
        return (List<String>) values.getOrDefault(path, new ArrayList<>());
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    /**
     * A missing path gives 0 as in Bukkit, but a stored non-Integer throws ClassCastException
     * here, while Bukkit converts numbers.
     */
    public int getInt(String path) {
        return (Integer) values.getOrDefault(path, 0);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
