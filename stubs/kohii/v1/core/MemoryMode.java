// Stand-in for Kohii (im.ene.kohii, its served build needs ExoPlayer 2.11, which is not served): MemoryMode.
package kohii.v1.core;

public enum MemoryMode { AUTO, LOW, NORMAL, BALANCED, HIGH, INFINITE }
