// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** A YAML file or section: keys in a path, matched as text, are joined by dots; "" is the section. */
public class YamlConfiguration {

	private final Map<?, ?> map;

	private YamlConfiguration(Map<?, ?> map) { this.map = map == null ? new HashMap<>() : map; }

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().load(in));
		} catch (Exception e) {
			return new YamlConfiguration(null);
		}
	}

	private Object get(String path) {
		Object value = map;
		for (String key : path.isEmpty() ? new String[0] : path.split("\\.")) {
			Map<?, ?> section = value instanceof Map ? (Map<?, ?>) value : new HashMap<>();
			value = null;
			for (Map.Entry<?, ?> e : section.entrySet()) {
				if (String.valueOf(e.getKey()).equals(key)) {
					value = e.getValue();
				}
			}
		}
		return value;
	}

	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public YamlConfiguration getConfigurationSection(String path) {
		return get(path) instanceof Map ? new YamlConfiguration((Map<?, ?>) get(path)) : null;
	}

	/**
	 * deep is ignored: only top-level keys come back, while Bukkit with true also lists nested
	 * dotted paths.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : map.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}
}
