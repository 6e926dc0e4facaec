/*
 * Holds the user's profile as plain fields whose snake_case names follow the JSON keys as they
 * stand. Only unionid, name, sex, birthday and the three dance fields have setters, so every other
 * value stays as it was parsed. The nested account_info carries the bean balances.
 */
package com.brilafen.student.profile.entity;

/**
 * The signed-in user as login and /v1 user info return it; GlobalSetting keeps it as JSON, and a
 * stored entity that parses to non-null means logged in. birthday is in Unix seconds; the class
 * hours come as decimal text, e.g. "12.5".
 */
public class UserEntity {
    private String uid;
    private String unionid;
    private String name;
    private String avatar;
    private String phone;
    private int sex;
    /**
     * An int of Unix seconds, so the setter takes seconds, not milliseconds; a Java millisecond
     * time such as 946684800000 must become 946684800 first.
     */
    private int birthday;
    private int grade;
    private int is_new;
    private int stu_status;
    private int invited_by_teacher;
    /**
     * Kept as text rather than a number, so a reader must parse it, e.g. "12.5" to 12.5, and must
     * allow for null or empty text.
     */
    private String total_class_hours;
    private String left_class_hours;
    private int dance_age;
    private String dance_grades;
    private String dance_base_skill;
    /**
     * Stays null when the answer has no account_info, so callers must check it before reading any
     * balance.
     */
    private AccountEntity account_info; // 泡泡豆信息

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getGrade() {
        return grade;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getStu_status() {
        return stu_status;
    }

    public int getInvited_by_teacher() {
        return invited_by_teacher;
    }

    public String getTotal_class_hours() {
        return total_class_hours;
    }

    public String getLeft_class_hours() {
        return left_class_hours;
    }

    public int getDance_age() {
        return dance_age;
    }

    public void setDance_age(int dance_age) {
        this.dance_age = dance_age;
    }

    public String getDance_grades() {
        return dance_grades;
    }

    public void setDance_grades(String dance_grades) {
        this.dance_grades = dance_grades;
    }

    public String getDance_base_skill() {
        return dance_base_skill;
    }

    public void setDance_base_skill(String dance_base_skill) {
        this.dance_base_skill = dance_base_skill;
    }

    public AccountEntity getAccount_info() {
        return account_info;
    }
}
