// Stand-in for Bukkit's FileConfiguration: keys read as text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private Object defaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.defaults = new Yaml().load(defaults);
		try (FileReader reader = new FileReader(file)) {
			add(values, new Yaml().load(reader));
		} catch (IOException e) {
			// As in Bukkit, an unread file holds no values.
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> add(Map<String, Object> into, Object yaml) {
		if (yaml instanceof Map) {
			((Map<?, ?>) yaml).forEach((key, value) -> into.merge(String.valueOf(key), value instanceof Map ? add(new LinkedHashMap<>(), value) : value,
					(have, added) -> have instanceof Map ? add((Map<String, Object>) have, value) : have));
		}
		return into;
	}

	/**
	 * Reads only merged values, while Bukkit's get falls back to defaults for unset paths.
	 */
	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	// Merged at once, so they are read and saved.
	public void copyDefaults(boolean copy) {
		if (copy) {
			add(values, defaults);
		}
	}

	/**
	 * Throws UncheckedIOException, where Bukkit's save declares a checked IOException.
	 */
	public void save(File file) {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml().dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
