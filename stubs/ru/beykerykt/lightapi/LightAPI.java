// LightAPI stand-in.
package ru.beykerykt.lightapi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

import ru.beykerykt.lightapi.chunks.ChunkInfo;

public class LightAPI {
	/**
	 * Created lights are only recorded in this shared map, which the tests read and clear, instead
	 * of lighting blocks.
	 */
	public static final Map<Location, Integer> lights = new HashMap<>();

	public static void createLight(Location location, int lightLevel, boolean async) {
		lights.put(location, lightLevel);
		System.out.println("Light " + lightLevel + " at " + location);
	}

	public static void deleteLight(Location location, boolean async) {
		if (lights.remove(location) != null) System.out.println("No light at " + location);
	}

	public static List<ChunkInfo> collectChunks(Location location) {
		return List.of(new ChunkInfo(location.x() >> 4, location.z() >> 4));
	}

	public static void updateChunk(ChunkInfo chunk) {
		System.out.println("Updated " + chunk);
	}
}
