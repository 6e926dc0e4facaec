/*
 * Implements the empty find model contract; it holds no state and adds no methods.
 */
package com.brilafen.student.ugc.model;

import com.brilafen.student.ugc.contract.FindContract;

public class FindModel implements FindContract.IModel {
}
