/*
 * Converts a raw prop value into an int for a reflective prop setter. The value is read either as
 * a number or as a color, and the configured default is returned when the value is null.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ColorPropConverter;

import java.lang.reflect.Method;

public final
class IntPropMethodHandler extends PropConverterBase
{
	public final int defaultValue;
	public final int type;

	public
	IntPropMethodHandler(PropDescriptor prop, Method setter, int defaultValue, int type)
	{
		// Type 1 reports the prop kind as "number"; any other type reports "mixed".
		super(prop, (type == 1) ? "number" : "mixed", setter);
		this.type= type;
		this.defaultValue= defaultValue;
	}

	public
	IntPropMethodHandler(PropGroupDescriptor group, Method setter, int index, int defaultValue, int type)
	{
		super(group, (type == 1) ? "number" : "mixed", setter, index);
		this.type= type;
		this.defaultValue= defaultValue;
	}

	@Override
	public final
	Object convert(Object value, Context context)
	{
		// Any nonzero type casts the value to Double and truncates it, so 2.9 becomes 2. Type 0
		// resolves the value through ColorPropConverter instead.
		if( this.type != 0 )
		{
			if( value != null )
			{
				return (int) ((Double) value).doubleValue();
			}
			return this.defaultValue;
		}
		else
		{
			if( value == null )
			{
				return this.defaultValue;
			}
			else
			{
				return ColorPropConverter.getColor(value, context);
			}
		}
	}

}
