/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

public class CRPUserInfo {

    private int weight;
    private int height;
    private int sex;
    private int age;
    private int stride;

    public CRPUserInfo(int weight, int height, int sex, int age, int stride) {
        this.weight = weight;
        this.height = height;
        this.sex = sex;
        this.age = age;
        this.stride = stride;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getStride() {
        return stride;
    }

    @Override
    public String toString() {
        return "CRPUserInfo{" + "weight=" + weight + ", " + "height=" + height + ", " + "sex=" + sex + ", " + "age=" + age + ", " + "stride=" + stride + "}";
    }
}
