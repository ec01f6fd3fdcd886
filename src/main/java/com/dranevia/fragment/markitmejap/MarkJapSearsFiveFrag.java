/*
 * Declares a fragment type with no members, taking all behaviour from BaseFragment.
 */
package com.dranevia.fragment.markitmejap;

import com.dranevia.base.BaseFragment;

public class MarkJapSearsFiveFrag extends BaseFragment {
}
