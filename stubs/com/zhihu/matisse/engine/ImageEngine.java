package com.zhihu.matisse.engine;

/**
 * Stand-in for the picker library's ImageEngine: how the picker would draw thumbnails. The
 * system picker used by the stand-in draws its own, so nothing is called on it.
 */
public interface ImageEngine {
}
