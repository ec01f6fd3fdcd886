package com.dranevia.fragment.bulletin;

import com.dranevia.base.BaseFragment;

/**
 * First page of BulletinAty; like the other bulletin pages it adds nothing to BaseFragment.
 */
public class LabelFragment extends BaseFragment {
}
