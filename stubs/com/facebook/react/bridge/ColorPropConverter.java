// Stand-in for React Native's colour prop converter: JS colours arrive as numbers holding 32-bit ARGB.
package com.facebook.react.bridge;

import android.content.Context;

public final
class ColorPropConverter
{
	public static
	Integer getColor(Object value, Context context)
	{
		// Through long, so unsigned values above Integer.MAX_VALUE keep their bits.
		return (int) ((Number) value).longValue();
	}
}
