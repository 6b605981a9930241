/*
 * Pairs an icon drawable id with an array of frame drawable ids; the getter returns the stored
 * array itself, not a copy.
 */
package com.talrorel.photocollageframes.base.frame;

public class FrameSet
{
	public int iconResId;
	public int[] frameIds;

	public FrameSet(int iconResId, int[] frameIds)
	{
		this.iconResId = iconResId;
		this.frameIds = frameIds;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	public int[] getFrameIds()
	{
		return frameIds;
	}
}
