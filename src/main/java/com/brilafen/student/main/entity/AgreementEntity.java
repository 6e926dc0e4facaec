package com.brilafen.student.main.entity;

/**
 * The purchase agreement text shown in the agreement dialog.
 */
public class AgreementEntity {

    private String agreement;

    public String getAgreement() {
        return agreement;
    }
}
