package com.fenridex.livewallpaper;

/**
 * A circle of the bokeh effect; BokehEngine keeps a set of them.
 */
public class BokehRainbowCircle {
}
