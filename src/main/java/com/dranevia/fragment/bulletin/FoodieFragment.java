/*
 * Empty fragment subclass; all of its behavior comes unchanged from BaseFragment.
 */
package com.dranevia.fragment.bulletin;

import com.dranevia.base.BaseFragment;

public class FoodieFragment extends BaseFragment{
}
