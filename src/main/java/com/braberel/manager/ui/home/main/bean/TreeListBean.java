/*
 * Three-level tree model where the root, ChildrenBeanX and ChildrenBean repeat the same eight
 * values, and the first two add a list typed as the next level. ChildrenBean has no list, so the
 * depth stops at three. Every type is read-only and Serializable, so once filled the whole tree
 * can be written out by Java serialization. No child holds a reference to its parent object; pid
 * is the only upward link.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped three-level tree of repair (feedback) classes, as treeList2 returns it and as it is
 * cached for use without a network. source_type lists the order sources a class applies to.
 */
public class TreeListBean implements Serializable {
    /**
     * Depth of this class; an unset value reads 0.
     */
    private int class_level;
    private String name;
    private String pid;
    private String id;
    /**
     * Doubles for a class's standard time and price; an unset value reads 0.0 and cannot be told
     * apart from a real zero.
     */
    private double standard_duration;
    private double standard_price;
    private int orderType;
    /**
     * Kept as one string, not a list, so any split or contains test on the order sources is left
     * to the caller; null when unset.
     */
    private String source_type;
    /**
     * Null, not empty, when a class has no children.
     */
    private List<ChildrenBeanX> children;

    public int getClass_level() {
        return class_level;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getId() {
        return id;
    }

    public double getStandard_duration() {
        return standard_duration;
    }

    public double getStandard_price() {
        return standard_price;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getSource_type() {
        return source_type;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * Second level, with the same values as the root and a list of third-level classes.
     */
    public static class ChildrenBeanX implements Serializable {
        private int class_level;
        private String name;
        private String pid;
        private String id;
        private double standard_duration;
        private double standard_price;
        private int orderType;
        private String source_type;
        private List<ChildrenBean> children;

        public int getClass_level() {
            return class_level;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public String getId() {
            return id;
        }

        public double getStandard_duration() {
            return standard_duration;
        }

        public double getStandard_price() {
            return standard_price;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getSource_type() {
            return source_type;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Third and last level; it has no children field, so anything nested below it in the data
         * is not kept.
         */
        public static class ChildrenBean implements Serializable {
            private int class_level;
            private String name;
            private String pid;
            private String id;
            private double standard_duration;
            private double standard_price;
            private int orderType;
            private String source_type;

            public int getClass_level() {
                return class_level;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public String getId() {
                return id;
            }

            public double getStandard_duration() {
                return standard_duration;
            }

            public double getStandard_price() {
                return standard_price;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getSource_type() {
                return source_type;
            }
        }
    }
}
