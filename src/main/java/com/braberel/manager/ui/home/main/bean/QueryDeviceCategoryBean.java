/*
 * Four-level tree model. The root, ChildrenBeanXX and ChildrenBeanX each carry the same id, pId,
 * name, address and level, plus a list typed as the next level down, and ChildrenBean ends the
 * chain with no list at all. Because every level is its own nested type, the depth is fixed by the
 * types, and data nested below ChildrenBean has no field to land in. Only ChildrenBean has a
 * constructor, so callers can build flat items by hand from any level's values.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped device category tree (three levels of categories, then devices); the list screens
 * flatten each level into ChildrenBean items.
 */
public class QueryDeviceCategoryBean implements Serializable {
    private String id;
    private String pId;
    private String name;
    private String address;
    /**
     * An int, so an unset level reads 0.
     */
    private int level;
    /**
     * Null, not empty, when a node has no children; walk the tree with a null check at each level.
     */
    private List<ChildrenBeanXX> children;

    public String getId() {
        return id;
    }

    public String getPId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getLevel() {
        return level;
    }

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    /**
     * Second level; same values as the root, with its children typed one level lower.
     */
    public static class ChildrenBeanXX implements Serializable {
        private String id;
        private String pId;
        private String name;
        private String address;
        private int level;
        private List<ChildrenBeanX> children;

        public String getId() {
            return id;
        }

        public String getPId() {
            return pId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getLevel() {
            return level;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Third level, the last one that holds a list, here of ChildrenBean leaves.
         */
        public static class ChildrenBeanX implements Serializable {
            private String id;
            private String pId;
            private String name;
            private String address;
            private int level;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getPId() {
                return pId;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public int getLevel() {
                return level;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Leaf type with no children field; its constructor takes all five values, so one item
             * can stand for a node copied from any level.
             */
            public static class ChildrenBean implements Serializable {
                private String id;
                private String pId;
                private String name;
                private String address;
                private int level;

                /**
                 * Copies the five arguments as given with no checks; pass the source node's own
                 * level so the flat item still tells which depth it came from.
                 */
                public ChildrenBean(String id, String pId, String name, String address, int level) {
                    this.id = id;
                    this.pId = pId;
                    this.name = name;
                    this.address = address;
                    this.level = level;
                }

                public String getId() {
                    return id;
                }

                public String getPId() {
                    return pId;
                }

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public int getLevel() {
                    return level;
                }
            }
        }
    }
}
