package com.allara.live.weather.widget.channel.widget;

public class CubicPolynomial {
    //偏移量
    float constant;
    // x 增长系数 y=ax+k
    float linear;
    // x2增长 y = ax^2 + bx + k
    float quadratic;
    // x3增长 y = ax^3 + bx^2 + cx +k
    float cubic;

    public CubicPolynomial(float constant, float linear, float quadratic, float cubic) {
        this.constant = constant;
        this.linear = linear;
        this.quadratic = quadratic;
        this.cubic = cubic;
    }

    /**
     * y = cx^3 + bx^2 + ax + k
     * form:
     * y = ((cx+b)x+a)x + k
     */
    public float evaluate(float x) {
        // Horner form; e.g. constant 1, linear 2, quadratic 0, cubic 1 at x=2 gives
        // ((2+0)*2+2)*2+1 = 13.
        return ((cubic * x + quadratic) * x + linear) * x + constant;
    }
}
