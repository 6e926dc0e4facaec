/*
 * Implements OpenRoomContract.Model without declaring any members of its own.
 */
package com.brilafen.student.open.model;

import com.brilafen.student.open.contract.OpenRoomContract;

public class OpenRoomModel implements OpenRoomContract.Model {
}
