/*
 * Declares an entity class with no fields or methods.
 */
package com.brilafen.student.trainingplan.entity;

public class WeightEntity {
}
