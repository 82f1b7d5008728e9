/*
 * tracks is a raw List, so callers cast each entry to the kind they asked for.
 */
package com.galsaza.model.ximalaya.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a Ximalaya reply: its entries (tracks, albums or anchors, as the request asked).
 */
public class XimalayaPage
{
	public List tracks = new ArrayList();
}
