package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX1DTO {
}
