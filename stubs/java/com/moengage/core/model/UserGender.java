// Stand-in for the MoEngage SDK (not served by the registry): user gender values for MoEHelper.setGender.
package com.moengage.core.model;

public enum UserGender {
    MALE, FEMALE, OTHER
}
