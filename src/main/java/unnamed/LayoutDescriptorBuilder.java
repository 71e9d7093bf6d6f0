package unnamed;

import java.util.ArrayList;
import java.util.List;

public final
class LayoutDescriptorBuilder extends DescriptorBuilder<LayoutDescriptor>
{
	/** Set by the caller before the first merge. */
	public List items;

	/** Starts with the given presence bits. */
	public
	LayoutDescriptorBuilder(int bitField)
	{
		super(LayoutDescriptor::new);
		this.bitField= bitField;
	}

	/** Other's items go after these, in a new list, so no built descriptor is altered. */
	@Override
	public
	void mergeFrom(LayoutDescriptor other)
	{
		super.mergeFrom(other);
		if( !other.items.isEmpty() )
		{
			List all= new ArrayList(this.items);
			all.addAll(other.items);
			this.items= all;
		}
	}

	@Override
	public
	LayoutDescriptor buildPartial()
	{
		LayoutDescriptor built= super.buildPartial();
		built.items= this.items;
		return built;
	}
}
