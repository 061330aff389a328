/*
 * Describes one interactive message: its int type, target id, read flag, send time, the child and
 * parent comment texts, and the users on both sides. Two nested holders give each user a portrait,
 * a nickname and a VIP state. isRead is the only field with a setter, so a screen can mark this
 * message read in place without building a new object.
 */
package com.quasanex.app.huov7.model;

/** A reply, answer or like on the user's comment; isRead 2 is read. */
public class InteractiveMessage {
    private int type;
    private String targetId;
    private int isRead;
    private long sendTime;
    private String childContent;
    private String parentContent;
    private MessageUserInfo fromUserInfo;
    private MessageUserInfo toUserInfo;

    public int getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getChildContent() {
        return childContent;
    }

    public String getParentContent() {
        return parentContent;
    }

    public MessageUserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public MessageUserInfo getToUserInfo() {
        return toUserInfo;
    }

    /**
     * A user as a message shows it: only portrait, nickname and VIP state, far smaller than the
     * full profile.
     */
    public static class MessageUserInfo {
        private String portrait;
        private String nickname;
        private VipInfo vipInfo;

        public String getPortrait() {
            return portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public VipInfo getVipInfo() {
            return vipInfo;
        }
    }

    /**
     * A smaller VIP holder than the top-level VipInfo: only the level and the year flag, with no
     * status or expiry.
     */
    public static class VipInfo {
        private int vipLevel;
        private boolean yearVip;

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isYearVip() {
            return yearVip;
        }
    }
}
