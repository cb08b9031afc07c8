package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for the picker library's GlideEngine: the Glide image engine, a marker here.
 */
public class GlideEngine implements ImageEngine {
}
