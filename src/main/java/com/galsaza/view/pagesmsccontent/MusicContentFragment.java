package com.galsaza.view.pagesmsccontent;

/**
 * A page that the left menu opens in the content container (R.id.vfrag). Its members are in
 * BaseMusicFragment, the base of every such page.
 */
public abstract class MusicContentFragment extends BaseContentFragment
{
}
