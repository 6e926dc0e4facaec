/*
 * Implements BMIContract.IModel and adds no members of its own.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.student.trainingplan.contract.BMIContract;

public class BMIModel implements BMIContract.IModel {
}
