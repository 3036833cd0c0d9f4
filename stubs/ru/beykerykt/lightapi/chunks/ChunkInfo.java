// LightAPI stand-in.
package ru.beykerykt.lightapi.chunks;

public record ChunkInfo(int x, int z) {
}
