// Stand-in for the iHeartRadio sign-in page: the sign-in service is not rebuilt (the account is the
// one the speaker holds, which the menu asks it for), so this page is blank.
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.view.pagesmsccontent.BaseContentFragment;

/**
 * The iHeartRadio sign-in page that the iHeartRadio pages' sign-in dialog opens; a blank page.
 */
public final class IHeartLoginFragment extends BaseContentFragment {
}
