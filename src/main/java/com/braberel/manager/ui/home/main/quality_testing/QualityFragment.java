package com.braberel.manager.ui.home.main.quality_testing;

import androidx.fragment.app.Fragment;

/**
 * 质检 tab of the home screen; MainActivity creates it but does not show it among its tabs yet.
 */
public class QualityFragment extends Fragment {
}
