package com.dranevia.entity.text;

import java.io.Serializable;

/**
 * Base of the list row entities.
 */
public class BaseInfo implements Serializable {

}
