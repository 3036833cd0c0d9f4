// LightAPI stand-in: a chunk's x and z.
package ru.beykerykt.lightapi.chunks;

public record ChunkInfo(int x, int z) {
}
