package syrarel.facgdidjefi.agcfchbhegj.web;

public interface Callback {
    public void call(Object param);
}
