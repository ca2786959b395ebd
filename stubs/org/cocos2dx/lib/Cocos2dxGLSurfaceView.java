package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the cocos2d-x engine's GL view (the engine is not rebuilt): a GLSurfaceView that a
 * layout can inflate and that draws with the engine's renderer.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(final Cocos2dxRenderer renderer) {
		this.setRenderer(renderer);
	}
}
