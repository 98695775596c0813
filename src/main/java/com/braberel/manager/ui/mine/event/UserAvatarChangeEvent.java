package com.braberel.manager.ui.mine.event;

/**
 * 用户头像或昵称已修改
 */
public class UserAvatarChangeEvent {
}
