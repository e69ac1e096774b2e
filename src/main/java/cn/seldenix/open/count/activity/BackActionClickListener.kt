package cn.seldenix.open.count.activity

/**
 * The text menu's close button (kind 2, target a CropImageFragment): MainClickListener's own branch
 * for that fragment, which drops the highlight and closes the handles, the menu and the mask.
 */
typealias BackActionClickListener = MainClickListener
