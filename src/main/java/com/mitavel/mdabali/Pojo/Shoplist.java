package com.mitavel.mdabali.Pojo;

public class Shoplist {
}
