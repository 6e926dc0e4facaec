/*
 * Implements WeightContract.IModel and adds no fields or methods of its own.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.student.trainingplan.contract.WeightContract;

public class WeightModel implements WeightContract.IModel {
}
