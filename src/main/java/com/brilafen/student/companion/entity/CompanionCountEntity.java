package com.brilafen.student.companion.entity;

/**
 * Body of GET /v1/reports/new/count. StudentApi declares the call but no screen reads the
 * result, so no field is read from it.
 */
public class CompanionCountEntity {
}
