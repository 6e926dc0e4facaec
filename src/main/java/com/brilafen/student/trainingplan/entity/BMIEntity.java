/*
 * Declares an empty type with no fields or methods.
 */
package com.brilafen.student.trainingplan.entity;

public class BMIEntity {
}
