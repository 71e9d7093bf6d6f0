package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

// A prop's name, the type it reports to JS, and the setter that takes its converted value.
public abstract
class PropConverterBase
{
	public final String name;
	public final String propType;
	public final Method setter;

	public
	PropConverterBase(PropDescriptor prop, String type, Method setter)
	{
		this.name= prop.name;
		this.propType= type;
		this.setter= setter;
	}

	public
	PropConverterBase(PropGroupDescriptor group, String type, Method setter, int index)
	{
		this.name= group.names[index];
		this.propType= type;
		this.setter= setter;
	}

	public abstract
	Object convert(Object value, Context context);
}
