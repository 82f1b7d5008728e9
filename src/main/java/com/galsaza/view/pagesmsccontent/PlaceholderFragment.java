package com.galsaza.view.pagesmsccontent;

/**
 * Takes the place of the page in the content container while the active speaker changes (the
 * "update load place holder" broadcast): the same empty area as BottomContentFragment.
 */
public class PlaceholderFragment extends BottomContentFragment
{
}
