// Stand-in for the AndroidPicker county entity.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
