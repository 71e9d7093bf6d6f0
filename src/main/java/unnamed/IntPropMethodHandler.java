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
	IntPropMethodHandler(PropDescriptor vm, Method element, int defaultValue, int type)
	{
		// Type 1 advertises a numeric prop; every other type is reported as "mixed".
		super(vm, (type == 1) ? "number" : "mixed", element);
		this.type= type;
		this.defaultValue= defaultValue;
	}

	public
	IntPropMethodHandler(PropGroupDescriptor vm0, Method element, int index, int defaultValue, int type)
	{
		super(vm0, (type == 1) ? "number" : "mixed", element, index);
		this.type= type;
		this.defaultValue= defaultValue;
	}

	@Override
	public final
	Object convert(Object varData, Context context)
	{
		int mode= this.type;
		int fallback= this.defaultValue;
		Object retObj= null;
		// Nonzero types expect a Double and truncate toward zero, so 2.9 becomes 2. Any other
		// non-null value fails the cast.
		if( mode != 0 )
		{
			if( varData != null )
			{
				retObj= (int) ((Double) varData).doubleValue();
				return retObj;

			}
			retObj= fallback;
		}
		else
		{
			// Type 0 is read as a color; null yields the default in either mode.
			if( varData == null )
			{
				retObj= fallback;
			}
			else
			{
				retObj= ColorPropConverter.getColor(varData, context);
			}
		}

		return retObj;
	}

}
