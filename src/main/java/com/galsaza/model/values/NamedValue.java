package com.galsaza.model.values;

public final class NamedValue 
{
	public NamedValue(String name, Object value)
	{
		// Both constructors leave position at 0 until setPosition is called.
		this.name = name;
		this.value = value;
	}
	
	/**
	 * label and detail are only set here or through setLabel; the two-argument constructor leaves
	 * them null.
	 */
	public NamedValue(String name, Object value, String label, String detail)
	{
		this.name = name;
		this.value = value;
		this.label = label;
		this.detail = detail;
	}
	
	String name = "";
	Object value = "";
	
	public final String getLabel() { return this.label; }
	public final void setPosition(int i) { position = i; }
	public final void setLabel(String label) { this.label = label; }
	public final String getDetail() { return detail; }
	public final String getName() { return name; }
	public final Object getValue() { return value; }
	public final int getPosition() { return position; }
	/** The kind of source the value came from (its name): "PresetSongs", "MyFavouriteQueue", a song list. */
	public final String getSourceType() { return name; }
	/** The title shown for the value (its label). */
	public final String getTitle() { return label; }
	/** What the value holds. */
	public final Object getData() { return value; }
	/** The preset key (counted from 1) the value stands for (its position). */
	public final int getPresetIndex() { return position; }
	int position;
	String label;
	String detail;
	
}
